// Stand-in for Facebook's Audience Network SDK (ad services are not rebuilt here): a load error.
package com.facebook.ads;

public class AdError {
}
