/*
 * Reads a whole file into memory through StreamReader and returns its bytes as a Base64 string,
 * using Android's Base64 with DEFAULT flags, so the output contains line breaks.
 */
package com.elterel.sheducloud.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 将文件内容读取并编码成字符串
 */
public class Base64FileEncoder
{
	public static String encodeFile(String filePath)
	{
		File file = new File(filePath);
		//使用输入流读取
		InputStream inputStream=null;
		//流读取的类，获取二进制形式
		StreamReader tool = new StreamReader();
		//存储文件字节数组
		ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
		// Returned unchanged when the file cannot be opened.
		String str = "";
		try
		{
			inputStream = new FileInputStream(file);
			//读取文件
			try
			{
				// If reading fails partway, dataStream stays the empty stream created above, so
				// the result is the encoding of zero bytes.
				dataStream = tool.readStream(inputStream);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			//获取读取到的字节
			byte[] data = dataStream.toByteArray();
			//将字节数组编码为字符串
			str = Base64.encodeToString(data, Base64.DEFAULT);
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}finally {
			// 文件未能打开时没有需要关闭的流
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return str;
	}
}
