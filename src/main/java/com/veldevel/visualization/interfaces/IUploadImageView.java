/*
 * Declares one callback delivering an UploadImageBean with a success flag and a message.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.UploadImageBean;

public interface IUploadImageView {

    void resultUploadImage(boolean isSuccess, UploadImageBean uploadImageBean, String message);
}
