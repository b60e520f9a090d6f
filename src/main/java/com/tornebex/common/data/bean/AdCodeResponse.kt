package com.tornebex.common.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The cached ad-code configuration; stored as a Parcelable.
 */
@Parcelize
class AdCodeResponse : Parcelable
