/*
 * Declares one method that receives an uploaded image's UploadImageBean with a flag and a message.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.UploadImageBean;

public interface IUploadImageView {
    void resultUploadImage(boolean ischeck, UploadImageBean imageBean, String message);
}
