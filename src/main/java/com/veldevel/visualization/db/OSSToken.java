/*
 * ObjectBox entity storing token, key and storage location strings plus a date; the
 * package-private id lets the cursor assign it.
 */
package com.veldevel.visualization.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class OSSToken {
    @Id
    long id;

    public String stsToken;
    public String accessKeySecret;
    public String baseURL;
    public String bucket;
    public String region;
    public String accessKeyId;
    public String endpoint;

    public Long date;
}
