/*
 * Checks that formatContent gives every img tag an onclick calling invoke on the named bridge
 * object, numbers images apart by whether they sit inside a link, and records their URLs.
 */
package com.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonWebViewTest {

    @Test
    public void imagesInsideAndOutsideLinksAreNumberedApartAndCallTheBridge() {
        CommonWebView webView = new CommonWebView(RuntimeEnvironment.getApplication());
        String html = webView.formatContent("zjxw",
                "<img src=\"a.jpg\"><a href=\"h1\"><img class=\"c\" src='b.jpg'/></a><IMG src=\"c.jpg\">");

        // Here a.jpg and c.jpg get imageBrowse indexes 0 and 1, while b.jpg, inside the anchor,
        // starts its own count at 0 under imageABrowse; the uppercase IMG comes back lowercased.
        assertEquals("<img onclick=\"zjxw.invoke('imageBrowse','[0]')\" src=\"a.jpg\">"
                + "<a href=\"h1\"><img onclick=\"zjxw.invoke('imageABrowse','[0]')\" class=\"c\" src='b.jpg'/></a>"
                + "<img onclick=\"zjxw.invoke('imageBrowse','[1]')\" src=\"c.jpg\">", html);
        assertArrayEquals(new String[]{"a.jpg", "c.jpg"}, webView.getImageUrl());
        assertEquals(Arrays.asList("b.jpg"), webView.getLinkImageArray());
        assertEquals(Collections.singletonMap("h1", "b.jpg"), webView.getLinkImageUrl().get(0));
    }
}
