package com.blankj.utilcode.util;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The shell of the phone the tests run on: a phone that is not rooted has no su, so a command asked
 * for as root fails there (the JVM's own host may well have su, but it is no phone). Other commands
 * run as the library runs them.
 */
@Implements(ShellUtils.class)
public class ShadowShellUtils {

    @Implementation
    protected static ShellUtils.CommandResult execCmd(String[] commands, String[] envp, boolean isRooted, boolean isNeedResultMsg) {
        if (isRooted) {
            return new ShellUtils.CommandResult(127, "", "su: not found");
        }
        return reflector(ShellUtilsReflector.class).execCmd(commands, envp, false, isNeedResultMsg);
    }

    @ForType(ShellUtils.class)
    interface ShellUtilsReflector {
        @Static
        @Direct
        ShellUtils.CommandResult execCmd(String[] commands, String[] envp, boolean isRooted, boolean isNeedResultMsg);
    }
}
