package com.lorsaza.networking.response;

/**
 * The raw result of a request: HTTP status, body, the exception that ended it, and whether there
 * was no connection to try it on.
 */
public class Response {

	private int statusCode;
	private String statusMessage;
	private String response;
	private Exception exception;
	private boolean noConnection;

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public Exception getException() {
		return exception;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}

	public boolean isNoConnection() {
		return noConnection;
	}

	public void setNoConnection(boolean noConnection) {
		this.noConnection = noConnection;
	}
}
