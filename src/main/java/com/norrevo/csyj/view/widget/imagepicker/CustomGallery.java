/*
 * Plain data holder for one gallery image: its path, a selection flag that the adapter toggles,
 * two integer ids and a second path, with a toString that lists every field.
 */
package com.norrevo.csyj.view.widget.imagepicker;

/**
 * 所有的图片资料
 *
 */
public class CustomGallery
{

    public String path; // 图片路径

    public boolean isSeleted = false;

    public int imgId;

    public int id;

    public String orginalPicPath;

    @Override
    public String toString()
    {

        final StringBuffer sb = new StringBuffer("CustomGallery{");
        sb.append("path='").append(path).append('\'');
        sb.append(", isSeleted=").append(isSeleted);
        sb.append(", imgId=").append(imgId);
        sb.append(", id=").append(id);
        sb.append(", orginalPicPath='").append(orginalPicPath).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
