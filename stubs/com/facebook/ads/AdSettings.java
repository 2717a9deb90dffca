// Stand-in for Facebook's Audience Network SDK (ad services are not rebuilt here): test devices are ignored.
package com.facebook.ads;

public class AdSettings {
	public static void addTestDevice(String deviceId) {
	}
}
