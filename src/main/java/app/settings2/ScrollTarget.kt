package app.settings2

/**
 * What a list scroll is aimed at (no file had it): `Game` carries its dp offset; the merged scroll body
 * (`app.compose.lambda.MultiTaskLambda` case 0) hands one to the scroll controller. It declares no members.
 */
interface ScrollTarget
