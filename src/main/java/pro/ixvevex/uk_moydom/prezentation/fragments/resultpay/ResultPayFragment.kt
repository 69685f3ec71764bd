package pro.ixvevex.uk_moydom.prezentation.fragments.resultpay

private const val PARAM_TYPE = "PARAM_TYPE"
