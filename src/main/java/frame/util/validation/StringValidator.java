package frame.util.validation;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * for android
 */

public class StringValidator {
	/**
	 * 检查输入的手机号码格式是否正确.
	 *
	 * @param toBeCheck 要检查的手机号码
	 * @return true: 表示输入为手机号码
	 */
	public static boolean isPhoneNumber(String toBeCheck) {
		boolean isValid = false;
		// toBeCheck must not be null; trim() runs before the empty check, so whitespace-only input
		// returns false.
		toBeCheck = toBeCheck.trim();

		if (TextUtils.isEmpty(toBeCheck)) {
			isValid = false;
		} else {
			// After trimming, exactly 11 digits 0-9 are accepted; a leading "+", spaces or dashes
			// fail the match.
			String expression = "^\\d{11}$";
			isValid = Pattern.matches(expression, toBeCheck);
		}

		return isValid;
	}

	/**
	 * 检查输入的密码格式是否正确.<br/>
	 * 规则：6-18位字符，可使用字母、数字、下划线
	 *
	 * @param toBeCheck 待检查的密码
	 * @return true: 符合
	 */
	public static boolean isPassword(String toBeCheck) {
		boolean isValid = false;
		toBeCheck = toBeCheck.trim();

		if (TextUtils.isEmpty(toBeCheck)) {
			isValid = false;
		} else {
			// \w means letters, digits or underscore, so "abc_12" (6 chars) passes and "abc12" (5
			// chars) fails.
			String expression = "^\\w{6,18}$";
			isValid = Pattern.matches(expression, toBeCheck);
		}

		return isValid;
	}

	/**
	 * 检查输入的用户名格式是否正确.<br/>
	 * 规则：4-20位字符，可使用字母、数字、下划线
	 *
	 * @param toBeCheck 待检查的用户名
	 * @return true: 符合
	 */
	public static boolean isUsername(String toBeCheck) {
		if (TextUtils.isEmpty(toBeCheck.trim()) || toBeCheck.trim().contains(" ")) {
			return false;
		}

		String expression = "^\\w{4,20}$";
		return Pattern.matches(expression, toBeCheck);
	}

	/**
	 * 检查文字中是否包含不合法字.
	 *
	 * @param s 待检查的字符串
	 * @return false: 不含不合法字符
	 */
	public static boolean containsInvalidChar(String s) {
		// Returns true at the first char that fails isValidChar; an empty string returns false.
		for (int i = 0, len = s.length(); i < len; ++i) {
			if (!isValidChar(s.charAt(i))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 检查xml字符有效性.
	 *
	 * @return false: 不合法
	 */
	private static boolean isValidChar(char ch) {
		// Each UTF-16 unit is checked alone, so a surrogate half, as in emoji, counts as invalid,
		// and so do 0xFFFE and 0xFFFF.
		boolean result = (0x00 == ch) || (0x09 == ch) || (0x0a == ch) || (0x0D == ch)
				|| (0x20 <= ch && 0xd7FF >= ch)
				|| (0xe000 <= ch && 0xfffd >= ch)
				|| (0x10000 <= ch && 0x10FFFF >= ch);
		return result;
	}
}
