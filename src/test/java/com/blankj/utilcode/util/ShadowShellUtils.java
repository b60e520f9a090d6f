package com.blankj.utilcode.util;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The tests' device is a phone without su: a command asked to run as root fails as it does there
 * (the JVM's host may have su, which would make every screen's root check see a rooted phone).
 * Other commands run as they are.
 */
@Implements(ShellUtils.class)
public class ShadowShellUtils {

    @Implementation
    protected static ShellUtils.CommandResult execCmd(String[] commands, String[] envp, boolean isRooted, boolean isNeedResultMsg) {
        if (isRooted) {
            return new ShellUtils.CommandResult(-1, "", "su: not found");
        }
        return Shadow.directlyOn(ShellUtils.class, "execCmd", ClassParameter.from(String[].class, commands),
                ClassParameter.from(String[].class, envp), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, isNeedResultMsg));
    }
}
