package com.norrevo.csyj.entity.chat;

import java.io.Serializable;
import java.util.List;

public class ChatMessageList implements Serializable {
	private String title;
	private List<Message> contents;

	public List<Message> getContents() {
		return contents;
	}

	public String getTitle() {
		return title;
	}

	public void setContents(List<Message> contents) {
		this.contents = contents;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
