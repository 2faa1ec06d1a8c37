/*
 * Holds one message and rewrites its colour codes in place; parse returns the same object so calls
 * chain into getMessage.
 */
package that.region;

public class ColorUtils {
	
	private String message;
	
	public ColorUtils(String message){
		this.message = message;
	}
	
	//&codes become §codes
	public ColorUtils parse(){
		message = message.replaceAll("(?i)&([0-9a-fk-or])", "\u00a7$1");
		return this;
	}
	
	public String getMessage(){
		return message;
	}
}
