/*
 * Holds one user's login session data as a plain mutable bean: name, id, avatar link, the token
 * returned on login, a log level, a secret string, and nested LoginRmq and File_paths objects.
 * Getters and setters read and write the fields directly with no checks, so every field is null
 * until its setter runs. toString joins the fields into one line for logging.
 */
package com.norrevo.csyj.entity;

/**
 * 所有的用户信息
 */
public class AccessInfo {
    //登录用户名
    private String user_name;
    //用户ID
    private String user_id;
    //头像链接
    private String head_image;
    //登录成功的返回令牌
    private String auth_code;
    //控制输出Log的级别
    private String debug_log_level;
    //私钥
    private String AccessSecret;
    //RMQ配置信息
    private LoginRmq rmq_settings;

    /**
     * Nested File_paths object; unlike the other fields it does not appear in toString.
     */
    private File_paths file_paths;

    public String getAccessSecret() {
        return AccessSecret;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public String getDebug_log_level() {
        return debug_log_level;
    }

    public File_paths getFile_paths() {
        return file_paths;
    }

    public String getHead_image() {
        return head_image;
    }

    public LoginRmq getRmq_settings() {
        return rmq_settings;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * The parameter starts lower-case while the field starts upper-case, so the assignment needs
     * no this. qualifier to tell them apart.
     */
    public void setAccessSecret(String accessSecret) {
        AccessSecret = accessSecret;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setDebug_log_level(String debug_log_level) {
        this.debug_log_level = debug_log_level;
    }

    public void setFile_paths(File_paths file_paths) {
        this.file_paths = file_paths;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setRmq_settings(LoginRmq rmq_settings) {
        this.rmq_settings = rmq_settings;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, a null field prints as the word null, and
        // rmq_settings is rendered through its own toString.
        return "AccessInfo{" +
                "user_name='" + user_name + '\'' +
                ", user_id='" + user_id + '\'' +
                ", head_image='" + head_image + '\'' +
                ", auth_code='" + auth_code + '\'' +
                ", debug_log_level='" + debug_log_level + '\'' +
                ", AccessSecret='" + AccessSecret + '\'' +
                ", rmq_settings=" + rmq_settings +
                '}';
    }
}
