/* Stand-in for the ads service's banner: a View whose banner loads and shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.d.b.a.a.e;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(e request) {
    }
}
