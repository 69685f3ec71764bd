package pro.ixvevex.uk_moydom.system

/**
 * Picks one photo or video from the gallery.
 */
class PickPhotoAndVideoContract : PickPhotoContract("image/* video/*")
