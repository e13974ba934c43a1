/*
 * Holds title, brief and image values in public fields, with no accessors or Gson annotations.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

import android.graphics.drawable.Drawable;

public class Pojo_DashBoard {
    public String title;
    public int image;
    public Drawable imageDrw;
    public String brief;
    public int image_bg;

}
