package me.aov;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.plugin.java.StandInServer;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class BetterSudoTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer(plugins.getRoot(), new PrintStream(output, true));
        server.load(new File("target/classes"));
        server.join("Alex");
    }

    /**
     * Clears the buffer so only this line's output counts and strips each § with the character
     * after it ("§aMade" becomes "Made"); a missing text fails with the whole output shown.
     */
    private String type(String line, String... texts) {
        output.reset();
        server.type("console " + line);
        String printed = output.toString().replaceAll("\u00a7.", "");
        for (String text : texts) assertTrue(printed, printed.contains(text));
        return printed;
    }

    @Test
    public void sudoHelp() {
        type("/sudo help", "[to CONSOLE] Commands");
    }

    @Test
    public void sudoChat() {
        // Lowercase alex must reach the player joined as Alex; the expected quote keeps a trailing
        // space after hi.
        type("/sudo alex hi", "[to Alex] <Alex> hi", "[to CONSOLE] [BetterSudo] Made Alex say \"hi \"");
    }

    @Test
    public void sudoCommand() {
        type("/sudo Alex /sudo help", "[to Alex] Commands", "[to CONSOLE] [BetterSudo] Made Alex run /sudo help");
    }

    @Test
    public void sudoTooFewArgumentsOrPlayerNotOnline() {
        type("/sudo Alex", "Insufficient Arguments!");
        type("/sudo Herobrine hi", "That player is not online!");
    }

    @Test
    public void reloadReadsTheEditedConfig() throws Exception {
        // The config sits in the data folder named BetterSudo, which must already exist after
        // loading; reload must then show the new NotFound text.
        Files.write(new File(plugins.getRoot(), "BetterSudo/config.yml").toPath(), "BetterSudo: {Messages: {NotFound: Gone.}}".getBytes());
        ((BetterSudoMain) server.getPlugin("BetterSudo")).reload();
        type("/sudo Herobrine hi", "[BetterSudo] Gone.");
    }

    @Test
    public void fsudoWithoutGroupManager() {
        type("/fsudo Alex some.perm /sudo help", "You do not have group manager enabled!");
    }

    @Test
    public void fsudoLendsThePermissionForOneCommand() throws Exception {
        server.load(new File("stubs/target/stubs-1.0.jar"));
        String printed = type("/fsudo Alex some.perm /sudo help", "Made Alex run \"/sudo help \" with \"some.perm\"");
        // (?s) lets . span lines, fixing the order: grant, then the help output to Alex, then
        // take-back to an empty set.
        assertTrue(printed.matches("(?s).*Granted some.perm: Alex holds \\[some.perm].*\\[to Alex] Commands.*Took back some.perm: Alex holds \\[]\n.*"));
        type("/fsudo Alex some.perm /manudelp", "Took back some.perm: Alex holds []");
    }

    @Test
    public void fsudoRefusesBadInputBeforeLending() throws Exception {
        server.load(new File("stubs/target/stubs-1.0.jar"));
        // Every dispatched line is echoed, so no manuaddp in these outputs means refused input
        // lent nothing.
        assertFalse((type("/fsudo Alex some.perm", "Insufficient Arguments!")
                + type("/fsudo Herobrine some.perm /sudo", "That player is not online!")
                + type("/fsudo Alex some.perm sudo", "That is not a command!")).contains("manuaddp"));
    }
}
