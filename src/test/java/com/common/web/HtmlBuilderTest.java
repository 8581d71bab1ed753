/*
 * Checks how HtmlBuilder fills an HTML template: style links and then scripts go just before the
 * closing head tag, and the content goes just before the closing body tag.
 */
package com.common.web;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HtmlBuilderTest {

    @Test
    public void stylesAndScriptsEndTheHeadAndContentEndsTheBody() {
        // The theme sheet day.css lands before the listed a.css, and the single script follows all
        // the sheets.
        String html = HtmlBuilder.with(null).build("<html><head><title>t</title></head><body><div></div></body></html>",
                "<p>x</p>", "day.css", "basic.js", Arrays.asList("a.css"), null);
        assertEquals("<html><head><title>t</title>"
                + "<link rel=\"stylesheet\" type=\"text/css\" href=\"day.css\"/>"
                + "<link rel=\"stylesheet\" type=\"text/css\" href=\"a.css\"/>"
                + "<script type=\"text/javascript\" src=\"basic.js\"></script>"
                + "</head><body><div></div><p>x</p></body></html>", html);
    }

    @Test
    public void aMissingTemplateGivesABarePage() {
        // With a null template and null resources, only the content is wrapped in an empty head
        // and a body.
        assertEquals("<html><head></head><body>c</body></html>",
                HtmlBuilder.from(null).buildWithResources(null, "c", null, null, null, null, true));
    }
}
