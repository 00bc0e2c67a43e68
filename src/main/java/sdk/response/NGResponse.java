/*
 * Base for the response types here: it holds the error code and message, the sub code and message,
 * the raw body string and an iserror flag, and subclasses add their own payload fields.
 */
package sdk.response;

public class NGResponse {

	/**
	 * 调用NG开放平台Restapi返回的错误编码
	 */
	public String errcode;

	/**
	 * 错误代码消息提示
	 */
	public String errmsg;



	/**
	 * NG处理过程中可能出现的「内部」错误；
	 */
	public String subcode;

	/**
	 * NG跟二方系统交互时的错误码；
	 */
	public String submsg;

	/**
	 * 当调用成功时，结构体包含正确的返回信息；当调用失败时，NG会在body中填充异常。
	 */
	public String body;

	public boolean iserror;

	public String geterrcode() {
		return errcode;
	}

	public void seterrcode(String ErrCode) {
		this.errcode = ErrCode;
	}

	public String geterrmsg() {
		return errmsg;
	}

	public void seterrmsg(String ErrMsg) {
		this.errmsg = ErrMsg;
	}

	/**
	 * Accessor names differ from the fields here: this pair reads and writes subcode, and the
	 * suberrmsg pair below uses submsg.
	 */
	public String getsuberrcode() {
		return subcode;
	}

	public void setsuberrcode(String SubErrCode) {
		this.subcode = SubErrCode;
	}

	public String getsuberrmsg() {
		return submsg;
	}

	public void setsuberrmsg(String SubErrMsg) {
		this.submsg = SubErrMsg;
	}

	public  String getbody() {
		return body;
	}

	public void setbody(String Body) {
		this.body = Body;
	}

	public boolean isiserror() {
		return iserror;
	}

	public void setiserror(boolean IsError) {
		this.iserror = IsError;
	}
}
