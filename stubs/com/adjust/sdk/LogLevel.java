/* Stand-in for the Adjust attribution SDK's log levels (see Adjust.java in this folder). */
package com.adjust.sdk;

public enum LogLevel {
    SUPRESS
}
