// Stand-in for Maps SupportMapFragment: a real androidx Fragment with an empty view; once created
// it hands its map to the callbacks (see c4.g_2).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import c4.g_2;

public class SupportMapFragment extends Fragment {
    /** the delegate helper: holds the map delegate once the fragment is created */
    public final g_2 u0 = new g_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        u0.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Empty view here; Maps' view draws the map.
        return new FrameLayout(inflater.getContext());
    }
}
