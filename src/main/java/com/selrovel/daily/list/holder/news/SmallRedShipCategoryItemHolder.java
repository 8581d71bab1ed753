/*
 * A LinearLayout that inflates its logo-and-name layout into itself when it is built. Callers set
 * the name through setTittlt and load the logo into the ImageView returned by getIv.
 */
package com.selrovel.daily.list.holder.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.selrovel.daily.list.databinding.ModuleNewsItemSmallRedshipCategoryBinding;

/**
 * One tile of the red-boat category row: a logo over a name.
 */
public class SmallRedShipCategoryItemHolder extends LinearLayout {

    private final ModuleNewsItemSmallRedshipCategoryBinding binding;

    public SmallRedShipCategoryItemHolder(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the inflated views become children of this layout.
        binding = ModuleNewsItemSmallRedshipCategoryBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTittlt(String title) {
        binding.text.setText(title);
    }

    public ImageView getIv() {
        return binding.icon;
    }
}
