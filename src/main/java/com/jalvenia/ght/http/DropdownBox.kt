/*
 * Holds eleven nullable string arrays and replaces the data-class equals and hashCode, which on
 * their own would compare the arrays by identity. With these overrides, two instances are equal
 * when every pair of fields is either both null or arrays with the same elements in the same
 * order. The hash is built from the same array contents, so equal instances always hash alike and
 * can serve as map keys or set members.
 */
package com.jalvenia.ght.http

/**
 * @fileName DropdownBox
 */
data class DropdownBox(
    val sexList: Array<String>?,
    val educationList: Array<String>?,
    val marriageList: Array<String>?,
    val unitnatureList: Array<String>?,
    val tradeList: Array<String>?,
    val workinghoursList: Array<String>?,
    val payperiodList: Array<String>?,
    val monthlyincomeList: Array<String>?,
    val establishmentList: Array<String>?,
    val joblesscycleList: Array<String>?,
    val positionList: Array<String>?,
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        // If both references point to the same instance, the eleven field checks are skipped.
        if (this === other) return true
        // The classes must match exactly, so a subclass instance is never equal. A null argument
        // also fails here, because other?.javaClass is null.
        if (javaClass != other?.javaClass) return false

        // After the class check this cast cannot fail, and it lets the fields of other be read
        // directly.
        other as DropdownBox

        // Each block follows the same rule: null matches only null, and a non-null array needs a
        // non-null partner with equal length and equal elements in order. For example, separate
        // ["a","b"] arrays match, but ["a","b"] and ["b","a"] do not.
        if (sexList != null) {
            if (other.sexList == null) return false
            if (!sexList.contentEquals(other.sexList)) return false
        } else if (other.sexList != null) return false
        if (educationList != null) {
            if (other.educationList == null) return false
            if (!educationList.contentEquals(other.educationList)) return false
        } else if (other.educationList != null) return false
        if (marriageList != null) {
            if (other.marriageList == null) return false
            if (!marriageList.contentEquals(other.marriageList)) return false
        } else if (other.marriageList != null) return false
        if (unitnatureList != null) {
            if (other.unitnatureList == null) return false
            if (!unitnatureList.contentEquals(other.unitnatureList)) return false
        } else if (other.unitnatureList != null) return false
        if (tradeList != null) {
            if (other.tradeList == null) return false
            if (!tradeList.contentEquals(other.tradeList)) return false
        } else if (other.tradeList != null) return false
        if (workinghoursList != null) {
            if (other.workinghoursList == null) return false
            if (!workinghoursList.contentEquals(other.workinghoursList)) return false
        } else if (other.workinghoursList != null) return false
        if (payperiodList != null) {
            if (other.payperiodList == null) return false
            if (!payperiodList.contentEquals(other.payperiodList)) return false
        } else if (other.payperiodList != null) return false
        if (monthlyincomeList != null) {
            if (other.monthlyincomeList == null) return false
            if (!monthlyincomeList.contentEquals(other.monthlyincomeList)) return false
        } else if (other.monthlyincomeList != null) return false
        if (establishmentList != null) {
            if (other.establishmentList == null) return false
            if (!establishmentList.contentEquals(other.establishmentList)) return false
        } else if (other.establishmentList != null) return false
        if (joblesscycleList != null) {
            if (other.joblesscycleList == null) return false
            if (!joblesscycleList.contentEquals(other.joblesscycleList)) return false
        } else if (other.joblesscycleList != null) return false
        if (positionList != null) {
            if (other.positionList == null) return false
            if (!positionList.contentEquals(other.positionList)) return false
        } else if (other.positionList != null) return false

        // This line is reached only after all eleven pairs have matched.
        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0 to the hash.
        var result = sexList?.contentHashCode() ?: 0
        // Each step folds in the next field as 31 * result + hash, and Int overflow simply wraps.
        // For example, hashes 5 then 2 give 31 * 5 + 2 = 157, so the field order matters.
        result = 31 * result + (educationList?.contentHashCode() ?: 0)
        result = 31 * result + (marriageList?.contentHashCode() ?: 0)
        result = 31 * result + (unitnatureList?.contentHashCode() ?: 0)
        result = 31 * result + (tradeList?.contentHashCode() ?: 0)
        result = 31 * result + (workinghoursList?.contentHashCode() ?: 0)
        result = 31 * result + (payperiodList?.contentHashCode() ?: 0)
        result = 31 * result + (monthlyincomeList?.contentHashCode() ?: 0)
        result = 31 * result + (establishmentList?.contentHashCode() ?: 0)
        result = 31 * result + (joblesscycleList?.contentHashCode() ?: 0)
        result = 31 * result + (positionList?.contentHashCode() ?: 0)
        // The hash uses the same content-based view as equals, which keeps the two consistent.
        return result
    }
}
