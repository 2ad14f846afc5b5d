/*
 * Holds a message's type code and its payload as a Gson JsonElement. The constructor wraps plain
 * text (999) as a JSON string and parses the content of every other type as JSON text. Java
 * serialization uses custom writeObject and readObject, which store the payload as JSON text and
 * parse it back; both must handle the fields in the same order.
 */
package com.norrevo.csyj.entity.chat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class MessageContent implements Serializable {
	private int chat_content_type;
	private JsonElement data;
	private Object media;


	public MessageContent(int chat_content_type, String content) {
		this.chat_content_type = chat_content_type;
		if (this.chat_content_type == Message.MESSAGE_CONTENT_TYPE_NORMAL) {
			// Wrapping rather than parsing means any text is kept as a plain string and never
			// rejected as malformed.
			this.data = new JsonPrimitive(content);
		} else if (this.chat_content_type == Message.MESSAGE_CONTENT_TYPE_CAR
				|| this.chat_content_type == Message.MESSAGE_CONTENT_TYPE_VOICE
				|| this.chat_content_type == Message.MESSAGE_CONTENT_TYPE_PICTURE) {
			// Parsed with Gson's JsonParser, so text it cannot parse raises an exception from the
			// constructor.
			this.data = new JsonParser().parse(content);
		} else {
			this.data = new JsonParser().parse(content);
		}
	}

	public int getChat_content_type() {
		return chat_content_type;
	}

	public JsonElement getData() {
		return data;
	}

	public void setChat_content_type(int chat_content_type) {
		this.chat_content_type = chat_content_type;
	}

	public void setData(JsonElement data) {
		this.data = data;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeInt(chat_content_type);
		// A null payload is written as null and read back as null instead of being parsed.
		out.writeObject(data == null ? null : data.toString());
		out.writeObject(media);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		chat_content_type = in.readInt();
		String json = (String) in.readObject();
		data = json == null ? null : new JsonParser().parse(json);
		media = in.readObject();
	}

	@Override
	public String toString() {
		// Renders the object through Gson, so the result is JSON text.
		return new Gson().toJson(this);
	}

}
