/*
 * Tracks an EditText's length in GB2312 bytes while the user types, shows a counter and cuts the
 * text back to maxLen bytes when it grows past that limit. onTextChanged re-encodes the whole
 * current text on each change, writes half the byte count to textView, and on overflow truncates
 * the bytes, decodes them back and drops a final character that is neither Chinese nor an ASCII
 * letter. The caret is then restored and clamped to the new length. The other two watcher
 * callbacks do nothing.
 */
package com.obsanix.phone.tools.util;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类描述：用于输入框输入字符监听 判断是否为特殊字符
 */
public class WatcherText implements TextWatcher {
	/**
	 * Limit in GB2312 bytes, not characters; each Chinese character counts as two bytes and an
	 * ASCII character as one.
	 */
	private int maxLen = 0;
	private EditText editText = null;
	Context ctx;
	TextView textView;

	/**
	 * All four arguments are kept and used on every text change, so none may be null.
	 */
	public WatcherText(int maxLen, EditText editText, Context ctx, TextView textView) {
		this.maxLen = maxLen;
		this.editText = editText;
		this.ctx = ctx;
		this.textView = textView;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		try {
			Editable editable = editText.getText();
			// Reads the text from editText rather than from s, so the count always reflects the
			// field's full content.
			byte[] bytes = editText.getText().toString().getBytes("gb2312");
			// Integer division of the byte count, e.g. 7 bytes shows "3/140"; the right side is
			// fixed text and does not follow maxLen.
			textView.setText(bytes.length/2+"/140");
			// 当输入字符个数超过限制的大小时，进行截断操作
			if (bytes.length > maxLen) {
				Toast.makeText(ctx, "输入字符数超过限制", Toast.LENGTH_SHORT).show();
				// The caret end is captured before setText replaces the content, which would
				// otherwise lose it.
				int selEndIndex = Selection.getSelectionEnd(editable);
				String str = editable.toString();
				//新字符串转换的字节数组
				byte[] newBytes  = str.getBytes("gb2312");
				//截取 gb2312字节
				newBytes = subBytes(newBytes, 0, maxLen);
				//将gb2312字节 转换的字符串
				String newStr = gbToString(newBytes);
				// If the byte cut splits a two-byte character, decoding ends in a replacement
				// character; e.g. maxLen 5 over "ab中文" (6 bytes) keeps "ab", 中 and one stray byte,
				// and that last character fails both checks below and is removed.
				String lastChar = String.valueOf(newStr.charAt(newStr.length()-1) );
				boolean containChinese = isContainChinese(lastChar);
				boolean containLetters  = isContainLetters(lastChar);
				// Any other final character, such as a digit or punctuation, is removed together
				// with the malformed one.
				if (containChinese || containLetters) {
					//最后一个字符是中文或者字母
					editText.setText(newStr);
				}else{
					//最后一个字符是特殊字符
					newStr  = newStr.substring(0, newStr.length()-1);
					editText.setText(newStr);
				}
				
				// setText installs a new Editable, so it is fetched again before moving the caret.
				editable = editText.getText();
				// 新字符串的长度
				int newLen = editable.length();
				// Clamps the caret, e.g. caret 12 over shortened text of length 5 becomes 5.
				if (selEndIndex > newLen) {
					selEndIndex = editable.length();
				}
				// 设置新光标所在的位置
				Selection.setSelection(editable, selEndIndex);

			}

		} catch (UnsupportedEncodingException e) {
			// Only reachable if the GB2312 charset is unavailable; the text is then left uncut.
			e.printStackTrace();
		}
	}

	 /**
	  * Copies count bytes starting at begin; the caller only reaches this when src is longer than
	  * count.
	  */
	 private byte[] subBytes(byte[] src, int begin, int count) {
	        byte[] bs = new byte[count];
	        System.arraycopy(src, begin, bs, 0, count);
	        return bs;
	    }

	/**
	 * Decodes GB2312 bytes, returning null if the charset is unsupported.
	 */
	private String gbToString(byte[] bytes) {
		String str = null;
		try {
			str = new String(bytes, "gb2312");
		} catch (UnsupportedEncodingException e) {
		}
		return str;
	}

	/**
	 * Required by TextWatcher; all work happens in onTextChanged.
	 */
	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {

	}

	/**
	 * 功能描述：判断输入的字符串是否包含字母
	 *
	 * @param str
	 *            要判断的字符串
	 * @return 判断结果
	 */
	public static boolean isContainLetters(String str) {
		// 判断字符串是否包含大写字母
		for (char c = 'A'; c <= 'Z'; c++) {
			// Checks only the 52 ASCII letters and returns on the first one found; an empty string
			// yields false.
			if (str.contains(String.valueOf(c))) {
				return true;
			}
		}
		// 判断字符串是否包含小写字母
		for (char c = 'a'; c <= 'z'; c++) {
			if (str.contains(String.valueOf(c))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 功能描述：判断输入的字符串是否包含中文
	 *
	 * @param str
	 *            要判断的字符串
	 * @return 判断结果
	 */
	public static boolean isContainChinese(String str) {
		// Matches a single code point between U+4E00 and U+9FA5, so find() is true if any one
		// character of str lies in that range.
		Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
		Matcher m = p.matcher(str);
		return m.find();
	}
}
