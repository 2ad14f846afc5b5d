/*
 * Stand-in for ShareSDK (cn.sharesdk, served only from its vendor's own repository): a share
 * target, identified by its name. Only the members this app calls.
 */
package cn.sharesdk.framework;

public class Platform {

	private final String name;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * What is shared to one platform.
	 */
	public static class ShareParams {

		private String text;

		public void setText(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
}
