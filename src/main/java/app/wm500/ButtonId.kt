/*
 * Which WM500 key a Button2 press event reports, one of six.
 */
package app.wm500

enum class ButtonId { PTT, EMERGENCY, TWO_DOT, THREE_DOT, FRONT_LEFT, FRONT_RIGHT }
