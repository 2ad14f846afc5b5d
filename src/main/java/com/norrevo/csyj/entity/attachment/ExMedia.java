package com.norrevo.csyj.entity.attachment;

import com.google.gson.annotations.Expose;

/**
 * 聊天附件（语音、图片）的公共部分。只有 name 和 url 随消息发送。
 */
public class ExMedia {

	private String id;

	@Expose
	private String name; // 文件名

	@Expose
	private String url; // 远程地址

	private String uri; // 本地路径

	private String suffix; // 扩展名

	private int size; // 大小，单位KB

	private int downloadState; // 下载状态

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setDownloadState(int downloadState) {
		this.downloadState = downloadState;
	}
}
