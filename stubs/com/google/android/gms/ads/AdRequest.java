// Stand-in for Google's Mobile Ads SDK (ad services are not rebuilt here): a request; test devices are ignored.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
