/*
 * An empty class in the bean package that declares no fields or methods.
 */
package com.obribex.dailyplayer.bean;

public class InvaildShortVideoBean {

}
