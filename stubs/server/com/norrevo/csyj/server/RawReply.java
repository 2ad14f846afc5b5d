/*
 * Stand-in backend for tests and the start command: a reply sent as is, outside the
 * {"err_no", "data"} envelope (uploads, stored files, errors).
 */
package com.norrevo.csyj.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

class RawReply {
	final int status;
	final String contentType;
	final byte[] body;

	RawReply(int status, String contentType, byte[] body) {
		this.status = status;
		this.contentType = contentType;
		this.body = body;
	}

	static RawReply json(String json) {
		return json(200, json);
	}

	static RawReply json(int status, String json) {
		return new RawReply(status, "application/json; charset=utf-8", json.getBytes(StandInServer.UTF8));
	}

	/** A PNG picture of the given size in one colour. */
	static RawReply png(int width, int height, Color color) {
		BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = picture.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, width, height);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(picture, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return new RawReply(200, "image/png", out.toByteArray());
	}

	static RawReply text(int status, String text) {
		return new RawReply(status, "text/plain; charset=utf-8", text.getBytes(StandInServer.UTF8));
	}
}
