/*
 * Multi-purpose adapter: one object wraps a target and implements many callback interfaces, and
 * each method casts target to the type it needs. kind is set by the constructors and chooses a
 * branch in a, e and r. Other methods serve one role each: a protobuf field writer over n_2, a
 * font content-provider client, menu callback forwarding, ad success and failure callbacks, a
 * billing result handler and a scheduler config builder. A method called on a wrapper whose target
 * has another type fails with ClassCastException.
 */
package app.version;


import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import w.CoordinatorLayout;
import androidx.datastore.preferences.protobuf.f1_2;
import androidx.datastore.preferences.protobuf.h_2;
import androidx.datastore.preferences.protobuf.n_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import b6.l1_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.ads.internal.util.zzbb;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.api.internal.zaca;
import com.google.android.gms.common.internal.zaj;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.ads.zzaqe;
import com.google.android.gms.internal.ads.zzaqj;
import com.google.android.gms.internal.ads.zzaqv;
import com.google.android.gms.internal.ads.zzbqe;
import com.google.android.gms.internal.ads.zzbrd;
import com.google.android.gms.internal.ads.zzbrg;
import com.google.android.gms.internal.ads.zzbvx;
import com.google.android.gms.internal.ads.zzbyx;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.internal.ads.zzcep;
import com.google.android.gms.internal.ads.zzceu;
import com.google.android.gms.internal.ads.zzcew;
import com.google.android.gms.internal.ads.zzcey;
import com.google.android.gms.internal.ads.zzcfb;
import com.google.android.gms.internal.ads.zzcuf;
import com.google.android.gms.internal.ads.zzcxp;
import com.google.android.gms.internal.ads.zzdax;
import com.google.android.gms.internal.ads.zzdgl;
import com.google.android.gms.internal.ads.zzdjn;
import com.google.android.gms.internal.ads.zzdtj;
import com.google.android.gms.internal.ads.zzecc;
import com.google.android.gms.internal.ads.zzekh;
import com.google.android.gms.internal.ads.zzeqm;
import com.google.android.gms.internal.ads.zzeqt;
import com.google.android.gms.internal.ads.zzfgy;
import com.google.android.gms.internal.ads.zzfie;
import com.google.android.gms.internal.ads.zzgej;
import com.google.android.gms.internal.measurement.y_2;

import j.b0_2;
import j.i0_2;
import j.m_2;
import j.o_2;

import j0.a2_2;
import j0.r_2;
import j0.y1_2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import k0.j_2;
import k0.k_2;

public class TaggedWrapper implements j.b0_2, j.m_2, j0.r_2, b0.m_2, g0.c_2, n1.d_2, androidx.activity.result.b_2, y2.b_2, zzaqe, zaj, OnDelegateCreatedListener, zzaqv, zzcew, zzcey, zzgej, zzbvx, zzeqt
{
	/**
	 * volatile makes a write here visible to other threads without locking.
	 */
	public static volatile TaggedWrapper instance;
	/**
	 * Selects the branch taken in a, e and r. The constructors fix it, and it must match the type
	 * stored in target.
	 */
	public final int kind;
	public final Object target;
	
	public TaggedWrapper(final int kind, final Object target) {
		super();
		this.kind = kind;
		this.target = target;
	}
	
	/**
	 * marker does not change the result; this builds the same state as the two-argument
	 * constructor.
	 */
	public TaggedWrapper(final int kind, final Object target, final int marker) {
		super();
		this.kind = kind;
		this.target = target;
	}
	
	public TaggedWrapper(final Context context, final Uri uri) {
		// Kind 6 holds an unstable provider client, which may be null; close and h both check for
		// null before using it.
		this(6, context.getContentResolver().acquireUnstableContentProviderClient(uri));
	}
	
	public TaggedWrapper(final TextView textView) {
		super();
		this.kind = 11;
		if (textView != null) {
			this.target = new a1.i_2(textView);
			return;
		}
		throw new NullPointerException("textView cannot be null");
	}
	
	public TaggedWrapper(final n_2 output) {
		super();
		this.kind = 9;
		if (output == null) {
			throw new NullPointerException("output");
		}
		this.target = output;
		// Sets a back-reference on the output so that writeGroup can hand output.c, which is this
		// wrapper, to a nested schema.
		output.c = this;
	}
	
	public TaggedWrapper(final int kind) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
		super();
		this.kind = kind;
		// Kind 8 picks k_2 on API 26 and above and j_2 below it. Kind 13 builds a main-looper
		// Handler. Every other kind gets a HashSet that snapshotSet reads.
		if (kind == 8) {
			if (Build.VERSION.SDK_INT >= 26) {
				this.target = new k_2(this);
				return;
			}
			this.target = new j_2(this);
		}
		else if (kind != 13) {
			this.target = new HashSet();
		}
		else {
			final Looper mainLooper = Looper.getMainLooper();
			Handler handler;
			if (Build.VERSION.SDK_INT >= 28) {
				// From API 28 createAsync is public. Below that, the three-argument constructor is
				// reached by reflection with true as the last argument.
				handler = Handler.createAsync(mainLooper);
			}
			else {
				try {
					final Constructor<Handler> declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
					handler = declaredConstructor.newInstance(mainLooper, null, true);
				}
				catch (NoSuchMethodException | IllegalAccessException | InstantiationException ex2) {
					Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ex2);
					// If the reflective constructor cannot be reached, the code falls back to an
					// ordinary main-looper Handler rather than failing.
					handler = new Handler(mainLooper);
				}
				catch (InvocationTargetException ex) {
					// Unwraps the exception thrown inside the constructor: RuntimeException and
					// Error are rethrown as they are, and any other cause is wrapped in
					// RuntimeException.
					final Throwable cause = ex.getCause();
					if (cause instanceof RuntimeException) {
						throw (RuntimeException)cause;
					}
					if (cause instanceof Error) {
						throw (Error)cause;
					}
					throw new RuntimeException(cause);
				}
			}
			this.target = handler;
		}
	}
	
	@Override
	public final File a_4() {
		return (File)this.target;
	}
	
	@Override
	public final void a() {
		switch (this.kind) {
			default: {
				synchronized ((zzeqm)this.target) {
					((zzeqm)this.target).I = null;
				}
				return;
			}
			case 20: {
				((zzbrd)this.target).d.f();
				return;
			}
		}
	}
	
	@Override
	public final void b() {
		final zzdgl manager = ((zzdtj)this.target).c;
		// getClass() makes a null manager fail at once with NullPointerException, before S0 is
		// called.
		manager.getClass();
		manager.S0(listener -> ((zzdax)listener).x());
	}
	
	@Override
	public final boolean c() {
		final zaca delegate = ((zabe)this.target).C;
		// True only when a C delegate exists and it reports true itself.
		return delegate != null && delegate.c();
	}
	
	@Override
	public final void close() {
		if (((ContentProviderClient)this.target) != null) {
			((ContentProviderClient)this.target).release();
		}
	}
	
	@Override
	public final void d(final Object o) {
		final zzbqe engine = (zzbqe)o;
		// The engine is not handled on the calling thread; a zzbrg task for it is queued on the
		// zzcep.e executor.
		zzcep.e.execute(new zzbrg(engine));
	}
	
	@Override
	public final void e(final Object o) {
		switch (this.kind) {
			default: {
				synchronized ((zzeqm)this.target) {
					((zzeqm)this.target).I = (zzdjn)o;
					((zzeqm)this.target).I.a();
				}
				return;
			}
			case 28: {
				((zzcuf)o).a();
				return;
			}
			case 27: {
				// A RemoteException from the client is logged and swallowed, so the caller never
				// sees it.
				try {
					((zzbyx)this.target).j0((ParcelFileDescriptor)o);
				}
				catch (RemoteException ex) {
					zze.l("Ad service can't call client", ex);
				}
				return;
			}
			case 26: {
				((zzecc)this.target).c.g0((zzfgy)o);
				return;
			}
			case 24: {
				((zzcxp)this.target).f.l0(true);
				return;
			}
			case 23: {
				((zzcfb)this.target).b.set(1);
				return;
			}
			case 22: {
				// Both success and failure remove this target from zzcbn.l, so it leaves that
				// collection on either outcome.
				zzcbn.l.remove((n5.a_2)this.target);
				return;
			}
		}
	}
	
	@Override
	public final void f(final o_2 menu, final boolean allMenusAreClosing) {
		// For an i0_2 menu, k().c(false) is called before the target's D callback is notified.
		if (menu instanceof i0_2) {
			menu.k().c(false);
		}
		final b0_2 callback = ((androidx.appcompat.widget.n_2)this.target).D;
		if (callback != null) {
			callback.f(menu, allMenusAreClosing);
		}
	}
	
	@Override
	public final void g() {
		final zzdgl manager = ((zzdtj)this.target).c;
		manager.getClass();
		manager.S0(listener -> ((zzdax)listener).d());
	}
	
	@Override
	public final Object get() {
		// Builds one config for each of the three priorities. Each config takes values A and B and
		// a flag set, and only VERY_LOW gets the DEVICE_IDLE flag. It returns them with the clock
		// in a b3.b_2.
		final e3.a_2 clock = (e3.a_2)((c7.a_2)this.target).get();
		final y_2 builder = new y_2(19, null);
		final t2.c_2 defaultPriority = t2.c_2.DEFAULT;
		final f.c_2 defaultConfig = new f.c_2(14);
		final Set defaultFlags = Collections.emptySet();
		if (defaultFlags == null) {
			throw new NullPointerException("Null flags");
		}
		defaultConfig.C = defaultFlags;
		defaultConfig.A = 30000L;
		defaultConfig.B = 86400000L;
		((Map)builder.B).put(defaultPriority, defaultConfig.l());
		final t2.c_2 highestPriority = t2.c_2.HIGHEST;
		final f.c_2 highestConfig = new f.c_2(14);
		final Set highestFlags = Collections.emptySet();
		if (highestFlags == null) {
			throw new NullPointerException("Null flags");
		}
		highestConfig.C = highestFlags;
		highestConfig.A = 1000L;
		highestConfig.B = 86400000L;
		((Map)builder.B).put(highestPriority, highestConfig.l());
		final t2.c_2 veryLowPriority = t2.c_2.VERY_LOW;
		final f.c_2 veryLowConfig = new f.c_2(14);
		final Set veryLowFlags = Collections.emptySet();
		if (veryLowFlags == null) {
			throw new NullPointerException("Null flags");
		}
		veryLowConfig.C = veryLowFlags;
		veryLowConfig.A = 86400000L;
		veryLowConfig.B = 86400000L;
		final Set idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(b3.e_2.DEVICE_IDLE)));
		if (idleFlags == null) {
			throw new NullPointerException("Null flags");
		}
		veryLowConfig.C = idleFlags;
		((Map)builder.B).put(veryLowPriority, veryLowConfig.l());
		builder.A = clock;
		if (clock == null) {
			throw new NullPointerException("missing required property: clock");
		}
		// Every t2.c_2 constant needs an entry, so adding a priority without adding a put here
		// makes this throw IllegalStateException.
		if (((Map)builder.B).keySet().size() < t2.c_2.values().length) {
			throw new IllegalStateException("Not all priorities have been configured");
		}
		final Map configs = (Map)builder.B;
		// The filled map goes to the result and the builder gets a fresh map, so later use of the
		// builder does not change the returned map.
		builder.B = new HashMap<>();
		return new b3.b_2((e3.a_2)builder.A, configs);
	}
	
	@Override
	public final Cursor h(final Uri uri, final String[] projection, final String[] selectionArgs) {
		if (((ContentProviderClient)this.target) != null) {
			try {
				// Rows are selected with the fixed clause "query = ?", filled from selectionArgs.
				// The method returns null when there is no client or the call fails remotely.
				return ((ContentProviderClient)this.target).query(uri, projection, "query = ?", selectionArgs, null, null);
			}
			catch (RemoteException ex) {
				Log.w("FontsProvider", "Unable to query the content provider", ex);
				return null;
			}
		}
		return null;
	}
	
	@Override
	public final void i(final Object o) {
		final ProxyBillingActivity proxyBillingActivity = (ProxyBillingActivity)this.target;
		final androidx.activity.result.a_2 result = (androidx.activity.result.a_2)o;
		proxyBillingActivity.getClass();
		final Intent data = result.A;
		// responseCode is read from the result Intent, which may be null, and it is passed to W
		// even when no extras exist.
		final int responseCode = com.google.android.gms.internal.play_billing.zzb.b(data, "ProxyBillingActivity").b;
		if (proxyBillingActivity.W != null) {
			Bundle extras;
			if (data == null) {
				extras = null;
			}
			else {
				extras = data.getExtras();
			}
			proxyBillingActivity.W.send(responseCode, extras);
		}
		// A log entry is written when the result code is not RESULT_OK (-1) or the billing
		// response code is not 0. The activity finishes in every case.
		if (result.z != -1 || responseCode != 0) {
			com.google.android.gms.internal.play_billing.zzb.e("ProxyBillingActivity", String.format("External offer dialog finished with resultCode: %s and billing's responseCode: %s", result.z, responseCode));
		}
		proxyBillingActivity.finish();
	}
	
	@Override
	public final void j(final LifecycleDelegate lifecycleDelegate) {
		final DeferredLifecycleHelper deferredLifecycleHelper = (DeferredLifecycleHelper)this.target;
		// The delegate is stored before the queued actions run, so each action sees it. The queue
		// is then emptied and b is cleared, so each action runs once.
		deferredLifecycleHelper.a = lifecycleDelegate;
		final Iterator<u3.e_2> iterator = deferredLifecycleHelper.c.iterator();
		while (iterator.hasNext()) {
            iterator.next().a();
        }
		deferredLifecycleHelper.c.clear();
		deferredLifecycleHelper.b = null;
	}
	
	@Override
	public final int k(final Object o) {
		return ((FontResourcesParserCompat.FontFileResourceEntry)o).getWeight();
	}
	
	@Override
	public final boolean l(final Object o) {
		return ((FontResourcesParserCompat.FontFileResourceEntry)o).isItalic();
	}
	
	@Override
	public final boolean m(final o_2 menu) {
		// A call for the target's own B menu returns false without notifying D. Any other menu is
		// cast to i0_2 to record X before it is forwarded.
		if (menu == ((androidx.appcompat.widget.n_2)this.target).B) {
			return false;
		}
		((androidx.appcompat.widget.n_2)this.target).X = ((i0_2)menu).A.a;
		final b0_2 callback = ((androidx.appcompat.widget.n_2)this.target).D;
		return callback != null && callback.m(menu);
	}
	
	@Override
	public final void n(final o_2 menu) {
	}
	
	@Override
	public final void o() {
		Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
	}
	
	@Override
	public final boolean p(final o_2 menu, final MenuItem menuItem) {
		// Returns false when no listener is set; otherwise the listener's result is returned.
		return ((PopupMenu.OnMenuItemClickListener)((e6.b_2)this.target).e) != null && ((PopupMenu.OnMenuItemClickListener)((e6.b_2)this.target).e).onMenuItemClick(menuItem);
	}
	
	@Override
	public final void q(final int code, final Object data) {
		// The code is forwarded to l1_2.s first and then set as the receiver's result code.
		l1_2.s.q(code, data);
		((ProfileInstallReceiver)this.target).setResultCode(code);
	}
	
	@Override
	public final void r(final Throwable t) {
		switch (this.kind) {
			default: {
				final zzekh delayedAd = (zzekh)this.target;
				// The throwable is converted into an ad error, reported to d, and then passed with
				// the error's z value to zzfie.b.
				final com.google.android.gms.ads.internal.client.zze error = delayedAd.a.c().a(t);
				delayedAd.d.a0(error);
				zzfie.b(error.z, "DelayedBannerAd.onFailure", t);
				return;
			}
			case 27: {
				try {
					((zzbyx)this.target).y0(zzbb.z(t));
				}
				catch (RemoteException ex) {
					zze.l("Ad service can't call client", ex);
				}
				return;
			}
			case 26: {
				// Kind 26 ignores failures; only success in e is forwarded.
				return;
			}
			case 24: {
				((zzcxp)this.target).f.l0(false);
				return;
			}
			case 23: {
				((zzcfb)this.target).b.set(-1);
				return;
			}
			case 22: {
				zzcbn.l.remove((n5.a_2)this.target);
				return;
			}
		}
	}
	
	@Override
	public final void s(final zzaqj zzaqj) {
		((zzceu)this.target).b(zzaqj);
	}
	
	@Override
	public final void y() {
		((zzdtj)this.target).m.x();
	}
	
	@Override
	public final a2_2 z(final View view, final a2_2 insets) {
		final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.target;
		// Equal insets skip all work. Otherwise the view draws only when the insets are non-empty
		// or a background is set, and a layout pass is requested.
		if (!Objects.equals(coordinatorLayout.M, insets)) {
			coordinatorLayout.M = insets;
			final boolean hasInsets = insets.e() > 0;
			coordinatorLayout.N = hasInsets;
			coordinatorLayout.setWillNotDraw(!hasInsets && coordinatorLayout.getBackground() == null);
			final y1_2 insetsImpl = insets.a;
			if (!insetsImpl.m()) {
				for (int i = 0; i < coordinatorLayout.getChildCount(); ++i) {
					final View child = coordinatorLayout.getChildAt(i);
					if (child.getFitsSystemWindows() && ((w.e_2)child.getLayoutParams()).a != null && insetsImpl.m()) {
						break;
					}
				}
			}
			coordinatorLayout.requestLayout();
		}
		return insets;
	}
	
	public AccessibilityNodeInfoCompat createCallback(final int id) {
		return null;
	}
	
	public AccessibilityNodeInfoCompat createLegacyCallback(final int id) {
		return null;
	}
	
	public final Set snapshotSet() {
		synchronized (this.target) {
			// Holds the target's lock only while the view is created. The result is a read-only
			// view backed by the set, not a copy, so later changes to the set show through it.
			return Collections.unmodifiableSet((Set<?>)this.target);
		}
	}
	
	public boolean handleCommand(final int id, final int action, final Bundle bundle) {
		return false;
	}
	
	public final void writeBool(final int fieldNumber, final boolean value) throws IOException {
		((n_2)this.target).v0(fieldNumber, value);
	}
	
	public final void writeDouble(final int fieldNumber, final double value) throws IOException {
		((n_2)this.target).B0(Double.doubleToRawLongBits(value), fieldNumber);
	}
	
	public final void writeEnum(final int fieldNumber, final int value) throws IOException {
		((n_2)this.target).D0(fieldNumber, value);
	}
	
	public final void writeFixed32(final int fieldNumber, final int value) throws IOException {
		((n_2)this.target).z0(fieldNumber, value);
	}
	
	/**
	 * Takes value before fieldNumber, matching B0's own argument order.
	 */
	public final void writeFixed64(final long value, final int fieldNumber) throws IOException {
		((n_2)this.target).B0(value, fieldNumber);
	}
	
	public final void writeFixed64Field(final long value, final int fieldNumber) throws IOException {
		((n_2)this.target).B0(value, fieldNumber);
	}
	
	public final void writeFloat(final int fieldNumber, final float value) throws IOException {
		((n_2)this.target).z0(fieldNumber, Float.floatToRawIntBits(value));
	}
	
	public final void writeGroup(final int fieldNumber, final f1_2 schema, final Object o) throws IOException {
		final n_2 output = (n_2)this.target;
		// Brackets the nested message between calls with 3 and 4, the protobuf start-group and
		// end-group wire types. output.c receives the nested fields.
		output.J0(fieldNumber, 3);
		schema.d((androidx.datastore.preferences.protobuf.b_2)o, output.c);
		output.J0(fieldNumber, 4);
	}
	
	public final void writeInt32(final int fieldNumber, final int value) throws IOException {
		((n_2)this.target).D0(fieldNumber, value);
	}
	
	public final void writeInt32Field(final int fieldNumber, final int value) throws IOException {
		((n_2)this.target).z0(fieldNumber, value);
	}
	
	public final void writeInt32Value(final int fieldNumber, final int value) throws IOException {
		((n_2)this.target).K0(fieldNumber, value);
	}
	
	public final void writeInt64(final long value, final int fieldNumber) throws IOException {
		((n_2)this.target).M0(value, fieldNumber);
	}
	
	public final void writeMessage(final int fieldNumber, final h_2 bytes) throws IOException {
		((n_2)this.target).x0(fieldNumber, bytes);
	}
	
	public final void writeNestedMessage(final int fieldNumber, final f1_2 schema, final Object o) throws IOException {
		((n_2)this.target).F0(fieldNumber, (androidx.datastore.preferences.protobuf.b_2)o, schema);
	}
	
	public final void writeSInt32(final int fieldNumber, final int value) throws IOException {
		((n_2)this.target).K0(fieldNumber, value << 1 ^ value >> 31);
	}
	
	public final void writeSInt64(final long value, final int fieldNumber) throws IOException {
		((n_2)this.target).M0(value << 1 ^ value >> 63, fieldNumber);
	}
	
	public final void writeUInt64(final long value, final int fieldNumber) throws IOException {
		((n_2)this.target).M0(value, fieldNumber);
	}
}
