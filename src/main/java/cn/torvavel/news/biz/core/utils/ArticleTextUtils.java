/*
 * Measures short strings in a unit where a lowercase ASCII letter counts half and any other char
 * counts one, and selects video articles whose URL marks them as vertical. getTextWidth sums that
 * width, and findIndexWithinWidth walks the same running sum until it passes 4.
 * filterVerticalArticles copies the articles that isVerticalArticle accepts into a new list and
 * leaves the input list unchanged.
 */
package cn.torvavel.news.biz.core.utils;

import android.net.Uri;
import android.text.TextUtils;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.type.DocType;

import java.util.ArrayList;
import java.util.List;

public class ArticleTextUtils {

    public static float getTextWidth(char[] chars){
        float length = 0;
        for(int i=0;i<chars.length;i++){
            char c = chars[i];
            if(isLowercaseLetter(c)){
                length += 0.5;
            }else{
                length += 1;
            }

        }
        return length;
    }

    /**
     * Returns the index of the first char at which the running width exceeds 4, or -1 if the whole
     * array fits. For "abcdefghij" the width reaches 4.5 at index 8, so 8 is returned.
     */
    public static int findIndexWithinWidth(char[] chars){
        float length = 0;
        int result = -1;
        for(int i=0;i<chars.length;i++){
            char c = chars[i];
            if(isLowercaseLetter(c)){
                length += 0.5;
            }else{
                length += 1;
            }

            if(length>4){
                result = i;
                break;
            }
        }
        return result;
    }

    public static List<ArticleBean> filterVerticalArticles(List<ArticleBean> articles){
        List<ArticleBean> result = new ArrayList<>();
        for(ArticleBean article:articles){
            if(isVerticalArticle(article)){
                result.add(article);
            }
        }
        return result;
    }
    /**
     * True only for a VIDEO article whose URL is non-empty and carries a non-empty isVertical
     * query parameter. The parameter's value is not inspected, and the final answer comes from
     * shouldJumpToVerticalPage.
     */
    public static boolean isVerticalArticle(ArticleBean article){
        if(article.getDoc_type() == DocType.VIDEO
                &&!TextUtils.isEmpty(article.getUrl())){

            String isVertical = Uri.parse(article.getUrl()).getQueryParameter("isVertical");
            if(!TextUtils.isEmpty(isVertical)){
                return article.shouldJumpToVerticalPage();
            }
            return false;
        }
        return false;
    }
    /**
     * Covers ASCII a to z only, so accented or full-width letters count as width 1.
     */
    private static boolean isLowercaseLetter(char c){
        return c>='a' && c <= 'z';
    }
}
