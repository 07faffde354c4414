/*
 * Plain record of eight nullable values and a store-assigned id, written by OSSTokenCursor.
 */
package com.veldevel.neteasevisualization.db;

public class OSSToken {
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
