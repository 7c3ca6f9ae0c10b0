/*
 * Simple non-persisted pairing of an icon string with a name.
 */
package com.calsanor.writediary.dinotes.model

class DefaultData(var icon: String, var name: String) {
}
