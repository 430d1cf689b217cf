// Stand-in for Brigadier's CommandExceptionType: marks which kind of error a CommandSyntaxException is.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
