/*
 * Maps a Throwable to a message from the app's string resources and writes it to the debug log
 * through Logger; the method shows nothing on screen. The two Error types are checked first, then
 * a chain of exception types where the first match wins. Types that do not match keep the text
 * from e.toString().
 */
package com.elterel.sheducloud.util;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.elterel.sheducloud.R;
import com.orhanobut.logger.Logger;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.sql.SQLException;

public class ErrorMessageHelper {
    public static void showErrorMessage(Context context, Throwable e) {
        // This is the default message for any type not listed below, such as an IOException that
        // is not an InterruptedIOException.
        String msg = e.toString();
        if (e instanceof StackOverflowError) {
            msg = context.getResources().getString(R.string.error_stack_over_flow);
        }else if (e instanceof OutOfMemoryError) {
            msg = context.getResources().getString(R.string.error_out_of_memory);
        }else{
            Throwable exception = e;
            if (exception instanceof NetworkErrorException){
                msg = context.getResources().getString(R.string.exception_network_connection);
            }else if (exception instanceof SocketTimeoutException){
                msg = context.getResources().getString(R.string.exception_socket_timeout);
            }else if (exception instanceof InterruptedIOException){
                msg = context.getResources().getString(R.string.exception_interrupted_io);
            }else if (exception instanceof ClassNotFoundException){
                msg = context.getResources().getString(R.string.exception_data_not_found);
            }else if (exception instanceof SQLException){
                msg = context.getResources().getString(R.string.exception_sql);
            }else if (exception instanceof IndexOutOfBoundsException){
                msg = context.getResources().getString(R.string.exception_index_out_of_bounds);
            }else if (exception instanceof NullPointerException){
                msg = context.getResources().getString(R.string.exception_null_pointer);
            }else if (exception instanceof IllegalArgumentException){
                msg = context.getResources().getString(R.string.exception_illegal_argument);
            }
        }
        // Logs at debug level only. A null e already fails at toString above with a
        // NullPointerException.
        Logger.d(msg);

    }
}
