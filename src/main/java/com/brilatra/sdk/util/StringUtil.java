/*
 * Nickname input checks that count by code point, so an emoji surrogate pair is one character.
 */
package com.brilatra.sdk.util;

/**
 * 字符串检查
 */
public class StringUtil {

	public static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}

	/**	最多12个字	 */
	public static boolean isNicknameLengthValid(String nickname) {
		// A 13-character name fails.
		return nickname.codePointCount(0, nickname.length()) <= 12;
	}

	/**	emoji属于Unicode的其他符号	 */
	public static boolean containsEmoji(String text) {
		for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
			// Any other-symbol character counts, e.g. © as well as an emoji.
			if (Character.getType(text.codePointAt(i)) == Character.OTHER_SYMBOL) {
				return true;
			}
		}
		return false;
	}
}
