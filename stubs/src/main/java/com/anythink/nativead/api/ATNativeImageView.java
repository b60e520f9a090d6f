// Stand-in for the TopOn (AnyThink) ad SDK (not served): an image view that loads a picture from a
// URL (through Glide).
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
        Glide.with(this).load(url).into(this);
    }
}
