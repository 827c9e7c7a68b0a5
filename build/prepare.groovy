// Runs in Maven's initialize phase (gmavenplus). Maven puts no AAR on a class path and knows no
// Android resources, so this script:
//  1. unpacks every AAR under target/aars and hands Maven its classes.jar as a jar;
//  2. copies src/main/java, less the files that not-built.txt (or -Dnot.built=FILE) names, to
//     target/built-src;
//  3. adds stubs/ and the generated R folder as source roots, driver/ as a test source root;
//  4. runs Debian's aapt over src/main/res and the AARs' res/ (and assets) to make R for the app, its two
//     libraries and every AAR package, and the resource package that Robolectric reads.
import groovy.ant.AntBuilder
import groovy.xml.XmlSlurper
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def ant = new AntBuilder()

// 1. AARs
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.extension = 'jar'
jarHandler.language = 'java'
def aarRes = []
def aarAssets = []
def aarPackages = [] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    if (!dir.exists()) {
        ant.unzip(src: a.file, dest: dir)
        patchResources(new File(dir, 'res'))
    }
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists()) ant.jar(destfile: jar, whenmanifestonly: 'create')
    a.file = jar
    a.artifactHandler = jarHandler
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) aarRes << res
    def aarAsset = new File(dir, 'assets')
    if (aarAsset.isDirectory()) aarAssets << aarAsset
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) aarPackages << new XmlSlurper().parse(manifest).@package.text()
}

// aapt v1 reads neither of these aapt2-era forms, nor navigation graphs and forward id references.
def patchResources(File res) {
    if (!res.isDirectory()) return
    res.eachDir { if (it.name.startsWith('navigation')) it.deleteDir() }
    res.eachFileRecurse { f ->
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('layout')) {
            // forward references to ids and navigation graphs (dropped above)
            f.write(f.getText('UTF-8').replace('"@id/', '"@+id/')
                    .replaceAll(/\s\w+:(navGraph|defaultNavHost)="[^"]*"/, ''), 'UTF-8')
        }
        if (!f.name.endsWith('.xml') || !f.parentFile.name.startsWith('values')) return
        def text = f.getText('UTF-8')
        def patched = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                .replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
                .replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"\s*\/>/, '<attr name="$1"/>')
        if (patched != text) f.write(patched, 'UTF-8')
    }
}

// 2. sources
def notBuiltFile = project.properties['not.built'] ?: session.userProperties['not.built'] ?: new File(base, 'not-built.txt').path
def notBuilt = new File(notBuiltFile).readLines()*.trim().findAll { it && !it.startsWith('#') }
def builtSrc = new File(target, 'built-src')
ant.sync(todir: builtSrc, overwrite: false, granularity: 0) {
    fileset(dir: new File(base, 'src/main/java')) {
        notBuilt.each { exclude(name: it) }
    }
}

// 3. source roots
def generatedR = new File(project.properties['generated.r'])
project.addCompileSourceRoot(new File(base, 'stubs').path)
project.addCompileSourceRoot(generatedR.path)
// the phone stand-in that the start command runs (driver/) builds with the tests
project.addTestCompileSourceRoot(new File(base, 'driver').path)

// 4. R and the resource package
generatedR.mkdirs()
def extra = (aarPackages + ['com.ralrivan.common', 'com.welrivel.frontsideacquisition']).findAll { it != 'com.ralrivan.frontsideapp' }
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-S', new File(base, 'src/main/res').path]
aarRes.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
aarAssets.each { cmd += ['-A', it.path] }
// The manifest's package is the application id; R stays in the code's package.
cmd += ['--custom-package', 'com.ralrivan.frontsideapp']
cmd += ['--extra-packages', extra.join(':'), '-J', generatedR.path, '-F', project.properties['resource.apk']]
def proc = cmd.execute()
def out = new StringBuffer(), err = new StringBuffer()
proc.waitForProcessOutput(out, err)
if (proc.exitValue() != 0) {
    throw new IllegalStateException("aapt failed:\n$out\n$err")
}
