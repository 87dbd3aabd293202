/*
 * Builds a single-button error dialog from error_dialog_layout, either from a given title and text
 * or by deriving both from a networking Response. The response constructors choose the title and
 * the body by a fixed precedence: missing connection, then exception message, then HTTP status,
 * then status message. When an ErrorDialogCallback is supplied, the OK button and the back key
 * call its onDismiss instead of closing the dialog themselves.
 */
package com.lorsaza.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calronex.android.livetennis.R;
import com.lorsaza.interfaces.ErrorDialogCallback;
import com.lorsaza.networking.response.Response;

public class ErrorDialog extends Dialog {
	
	/**
	 * Stays null unless the three-argument constructor sets it; when it is set, the button and the
	 * back key leave closing the dialog to it.
	 */
	private ErrorDialogCallback callback;

	public ErrorDialog(final Context context, final boolean dimBackground, final String title, final String text) {
		super(context);
		
        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.error_dialog_layout);
        
        // Only this constructor can turn dimming off; the response constructors always keep the
        // default dim behind the dialog.
        if(!dimBackground)
        	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        
        getWindow().setBackgroundDrawableResource(R.drawable.white);
        // Clearing this flag makes the window touch-modal, so touches outside it are not passed on
        // to windows behind.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        TextView tvTitle = (TextView)findViewById(R.id.dialogTitle);
        tvTitle.setText(title);
        
        TextView tvText = (TextView)findViewById(R.id.dialogText);
        tvText.setText(text);
        
        TextView tvButton = (TextView)findViewById(R.id.button);
        tvButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
        
        tvButton.setText(context.getString(R.string.general_ok));
	}
	
	public ErrorDialog(final Context context,  final Response response) {
		this(context, response, null);
	}
	
	public ErrorDialog(final Context context,  final Response response, final ErrorDialogCallback callback) {
		super(context);
		
		this.callback = callback;
		
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.error_dialog_layout);
        // Taps outside do not cancel this dialog, leaving the button and the back key as the
        // user's ways to close it.
        setCanceledOnTouchOutside(false);
        
        getWindow().setBackgroundDrawableResource(R.drawable.white);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        
        TextView tvTitle = (TextView)findViewById(R.id.dialogTitle);
		TextView tvText = (TextView)findViewById(R.id.dialogText);
		
		// A null response leaves the title and the text as the layout defines them.
		if(response != null)
		{
			// A non-empty status message forces the generic title even when there is no
			// connection, while the body below still reports the missing connection.
			if (response.getStatusMessage() != null && response.getStatusMessage().length() > 0) 
	        {
	        	tvTitle.setText(context.getString(R.string.general_error_title));
	        } 
	        else if(response.isNoConnection()) 
	        {
	        	tvTitle.setText(context.getString(R.string.general_error_no_internet_connection_title));
	        } 
	        else 
	        {
	        	tvTitle.setText(context.getString(R.string.general_error_title));
	        }
	
	        if (response.isNoConnection()) 
	        {
	        	tvText.setText(context.getString(R.string.general_error_no_internet_connection_body));
	        } 
	        else if (response.getException() != null && response.getException().getMessage() != null && response.getException().getMessage().length() > 0) 
	        {
	        	if (response.getStatusCode() == 404) 
	        	{
	        		tvText.setText(context.getString(R.string.general_internet_error));
	        	} 
	        	else 
	        	{
	        		tvText.setText(response.getException().getMessage());
	        	}
	        } 
	        else if (response.getStatusMessage() != null && response.getStatusMessage().length() > 0) 
	        {
	        	tvText.setText(response.getStatusMessage().trim());
	        } 
	        else 
	        {
	        	tvText.setText(context.getString(R.string.general_internet_error));
	        }
		}
        
        TextView tvButton = (TextView)findViewById(R.id.button);
        
        tvButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				// With a callback, the dialog is not dismissed here; the callback decides when it
				// closes.
				if(callback != null)
					callback.onDismiss();
				else
					dismiss();
			}
		});
        
        tvButton.setText(context.getString(R.string.general_ok));
	}
	
	@Override
	public void onBackPressed() {
		if(callback != null)
			callback.onDismiss();
		else
			super.onBackPressed();
	}
}
