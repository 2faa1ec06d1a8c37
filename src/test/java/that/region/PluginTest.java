/*
 * Runs the stub console host twice as a child process in one temporary folder, feeding it scripted
 * joins, commands and block actions, and collects everything it prints. Between the runs it writes
 * max-volume 27 into config.yml, so the second run starts from the saved JSON under the new limit.
 * Each test only checks that the output contains given passages.
 */
package that.region;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

//Two starts of the console host on one folder
public class PluginTest {
	
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	static String out = "";
	
	static void run(String lines) throws Exception {
		// The child reuses this class path and runs in the temporary folder, so its plugins folder
		// lands there.
		Process host = new ProcessBuilder("java", "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server").directory(dir.getRoot()).start();
		host.getOutputStream().write(("join al w thatregion.user\njoin Bo w thatregion.user\njoin cy w thatregion.bypass\njoin ad w thatregion.admin\n" + lines).getBytes());
		// Closing the input ends the host's read loop, so reading its output returns once it
		// exits.
		host.getOutputStream().close();
		// Dropping the format prefix, with its codes already converted, lets the assertions match
		// bare text.
		out += new String(host.getInputStream().readAllBytes(), "UTF-8").replace("§1[§2TRP§1] §2", "");
	}
	
	@BeforeClass
	public static void play() throws Exception {
		run("al /thatregion\ncy /thatregion\nconsole /thatregion\nal place 9 9 9\nconsole /thatregion setworld enable W\nBo place 9 9 9\nal place 0 64 0\nal place 2 66 2\nBo place 1 65 1\ncy break 1 65 1\nal click 1 65 1 352\nal /thatregion addbuddy BO\nBo break 1 65 1\n");
		File config = new File(dir.getRoot(), "plugins/ThatRegion/config.yml");
		Files.writeString(config.toPath(), "max-volume: 27");
		run("al /thatregion tp\nBo break 1 65 1\nal /thatregion rmbuddy bo\nBo break 1 65 1\nal place 3 64 0\nal click 3 64 0 352\nal /thatregion wipe ad\nad /thatregion wipe AL\nal place 5 5 5\nal /thatregion wipe\nal /thatregion tp\n");
		// The config as the second run left it is appended for startAndHelp to check.
		out += Files.readString(config.toPath());
	}
	
	static void has(String part){
		assertTrue(out, out.contains(part));
	}
	
	@Test
	public void startAndHelp(){
		has("max-volume: 27\nformat: '&1[&2TRP&1] &2'\ntest-id: 352\ndeny-message: You can't");
		has("[al] Available commands:\n[al] /thatregion addbuddy");
		has("[cy] You don't have permission to do that!\n[console] Did not");
	}
	
	@Test
	public void buildingAndBuddies(){
		has("enable in w\n[Bo] You can't modify blocks there!\ncancelled\n[al] Region of al\n");
		has("area.\n[al] Teleported to the corner of your region!\n[al] teleported to 2 65 2\n[al] Bo can no");
		has("area.\n[Bo] You can't modify blocks there!\ncancelled\n[al] Nobody's");
	}
	
	@Test
	public void wipes(){
		has("ThatRegion!\n[ad] Regions wiped for al in w\n[al] Your protection has been erased!\n[al] You haven't");
	}
}
