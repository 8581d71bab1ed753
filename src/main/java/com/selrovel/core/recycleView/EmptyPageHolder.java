/*
 * The layout is inflated through HeaderItemHolder, and the image and text are filled once, in the
 * constructor, from a Builder; changing the Builder later doesn't reach a holder that already
 * exists. The Builder has two values, each with alias setters: content, setContent and setText set
 * the text; resId, image and setIcon set the image.
 */
package com.selrovel.core.recycleView;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovel.core.R;

/**
 * The empty page of a list: an image over a line of text, both from a Builder.
 */
public class EmptyPageHolder extends HeaderItemHolder {

    public EmptyPageHolder(ViewGroup parent, Builder builder) {
        super(parent, R.layout.core_empty_page);
        ImageView image = findViewById(R.id.core_empty_image);
        TextView text = findViewById(R.id.core_empty_text);
        // A resId of 0 means no image was given, so the layout's own image stays.
        if (builder.resId != 0) {
            image.setImageResource(builder.resId);
        }
        // A null content shows empty text.
        text.setText(builder.content);
    }

    public static class Builder {
        private CharSequence content;
        private int resId;

        /**
         * Does the same as newBuilder.
         */
        public static Builder create() {
            return new Builder();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setContent(CharSequence content) {
            return content(content);
        }

        public Builder setText(CharSequence content) {
            return content(content);
        }

        public Builder resId(int resId) {
            this.resId = resId;
            return this;
        }

        public Builder image(int resId) {
            return resId(resId);
        }

        public Builder setIcon(int resId) {
            return resId(resId);
        }
    }

    /** The Builder under its other name. */
    public static class ArgsBuilder extends Builder {
    }
}
