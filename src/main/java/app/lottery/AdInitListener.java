/*
 * Ads initialization callback whose one method does nothing when called.
 */
package app.lottery;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public void a()
    {
    }
}
