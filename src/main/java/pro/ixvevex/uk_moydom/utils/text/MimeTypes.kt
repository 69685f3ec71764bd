/*
 * Groups MIME type strings into immutable sets by kind of file: Word-like documents, spreadsheets,
 * PDF, archives, video and images. A type is checked by exact membership in one of the sets.
 */
package pro.ixvevex.uk_moydom.utils.text

/**
 * MIME types of the file kinds that get their own icon.
 */
object MimeTypes {

    val msWordMimeType = setOf(
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.template",
        "application/vnd.ms-word.document.macroEnabled.12",
        "application/rtf"
    )

    val msExcelMimeType = setOf(
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.template",
        "application/vnd.ms-excel.sheet.macroEnabled.12"
    )

    val pdfMimeType = setOf(
        "application/pdf"
    )

    val msArchiveMimeType = setOf(
        "application/zip",
        "application/x-zip-compressed",
        "application/vnd.rar",
        "application/x-rar-compressed",
        "application/x-7z-compressed"
    )

    /**
     * QuickTime and AVI types also fall in this set.
     */
    val mp4MimeType = setOf(
        "video/mp4",
        "video/quicktime",
        "video/x-msvideo"
    )

    val imageMimeType = setOf(
        "image/jpeg",
        "image/png",
        "image/gif",
        "image/bmp",
        "image/webp",
        "image/heic"
    )
}
