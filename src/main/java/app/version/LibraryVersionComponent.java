/*
 * Factory that the component container calls through g, with its behaviour fixed by kind at
 * construction. Kind 0 reads one fact about the device or app from the container's Context and
 * wraps it with label in a LibraryVersion. Any other kind delegates to the f factory of the
 * wrapped t5.c_2 inside a Trace section named by label.
 */
package app.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.components.ComponentContainer;

import com.google.firebase.FirebaseCommonRegistrar;

import j0.h_2;

import t5.f_2;

public final class LibraryVersionComponent implements f_2 {
	public final int kind;
	public final String label;
	public final Object source;
	
	public LibraryVersionComponent(final int kind, final Object source, final String label) {
		super();
		this.kind = kind;
		this.label = label;
		this.source = source;
	}
	
	@Override
	public final Object g(final ComponentContainer container) {
		final int kind = this.kind;
		final String label = this.label;
		final Object source = this.source;
		switch (kind) {
			default: {
				final t5.c_2 component = (t5.c_2)source;
				try {
					Trace.beginSection(label);
					return component.f.g(container);
				}
				finally {
					// This runs in finally, so the trace section is closed even when the delegate
					// factory throws.
					Trace.endSection();
				}
			}
			case 0: {
				final VersionExtractor extractor = (VersionExtractor)source;
				final Context context = (Context)container.a(Context.class);
				// Each sub-case starts from an empty version, so a missing fact still yields a
				// LibraryVersion rather than null.
				String s = "";
				// The fact to read is chosen by the extractor's z value. Values 20, 21 and 22 have
				// their own branches, and every other value reports the installer package.
				switch (((h_2)extractor).z) {
					case 22: {
						final int sdkInt = Build.VERSION.SDK_INT;
						// The first matching feature wins. Automotive is checked only on API 23+
						// and embedded only on API 26+.
						if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
							s = "tv";
						}
						else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
							s = "watch";
						}
						else if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
							s = "auto";
						}
						else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
							s = "embedded";
						}
						// A device with none of the four features reports the empty string.
						return new LibraryVersion(label, s);
					}
					case 21: {
						final ApplicationInfo applicationInfo = context.getApplicationInfo();
						// minSdkVersion is read only on API 24 and above; below that the version
						// stays empty.
						if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
							s = String.valueOf(applicationInfo.minSdkVersion);
						}
						return new LibraryVersion(label, s);
					}
					case 20: {
						final ApplicationInfo applicationInfo2 = context.getApplicationInfo();
						if (applicationInfo2 != null) {
							s = String.valueOf(applicationInfo2.targetSdkVersion);
						}
						return new LibraryVersion(label, s);
					}
					default: {
						// If no installer is recorded the version stays empty. Otherwise the
						// package name is passed through FirebaseCommonRegistrar.a before it is
						// stored.
						final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
						if (installerPackageName != null) {
							s = FirebaseCommonRegistrar.a(installerPackageName);
						}
						return new LibraryVersion(label, s);
					}
				}
			}
		}
	}
}
