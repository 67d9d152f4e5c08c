package cool.dingstock.running.utils

/** The date helpers under the name the data models use. */
typealias DateUtil = cool.dingstock.running.helper.RunDataFormatHelper
