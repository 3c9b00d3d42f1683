/*
 * Copies an input stream into a memory buffer one byte at a time until end of stream. The caller
 * closes the stream.
 */
package com.elterel.sheducloud.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 传入流，将流读取成字节数组
 */
public class StreamReader
{
	public ByteArrayOutputStream readStream(InputStream inputStream) throws Exception
	{
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		int b = -1;
		while ((b = inputStream.read()) != -1)
		{
			bout.write(b);
		}
		return bout;
	}
}
