/*
 * Wraps one Fragment reference so it can be passed as a model.
 */
package com.calsanor.writediary.dinotes.model

import androidx.fragment.app.Fragment

class TipsModel (var fragment: Fragment)
