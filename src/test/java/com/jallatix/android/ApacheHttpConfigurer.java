package com.jallatix.android;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Robolectric configuration (a plugin named in META-INF/services): the sandbox takes org.apache.http.* from the
 * test class path (httpclient 4.5, which the libraries use) instead of the android-all jar, whose few old
 * org.apache.http.conn classes would shadow httpclient's and break its connections.
 */
public class ApacheHttpConfigurer extends AndroidConfigurer {
	public ApacheHttpConfigurer(ShadowProviders shadowProviders) {
		super(shadowProviders);
	}

	@Override
	public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
		super.configure(builder, interceptors);
		builder.doNotAcquirePackage("org.apache.http.");
	}
}
